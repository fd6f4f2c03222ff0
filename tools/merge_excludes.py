#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line stays only if neither side took it out; lines that either
side added are kept (the other side's new lines go under the same heading when it is there, else at the end).
.gitattributes names it; enable once per clone: git config merge.excludes.driver 'python3 tools/merge_excludes.py %O %A %B'"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o = set(base), set(ours)
t = set(theirs)
out = [l for l in ours if l in t or l not in b or not l.strip() or l.startswith('#')]
heading = None
for l in theirs:
    if l.startswith('#'): heading = l
    elif l.strip() and l not in b and l not in o:
        at = out.index(heading) + 1 if heading in out else len(out)
        out.insert(at, l)
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
